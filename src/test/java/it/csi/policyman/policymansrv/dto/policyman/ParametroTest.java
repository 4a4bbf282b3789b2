/*
 * Checks that sorting Parametro by natural order puts int before long and, within one type, orders
 * by name: z, a, b.
 */
package it.csi.policyman.policymansrv.dto.policyman;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ParametroTest {

	@Test
	public void ordinaPerTipoPoiPerNome() {
		Parametro[] p = { new Parametro("b", "long"), new Parametro("z", "int"), new Parametro("a", "long") };
		Arrays.sort(p);
		assertEquals("z", p[0].getNome());
		assertEquals("a", p[1].getNome());
		assertEquals("b", p[2].getNome());
	}
}
