/*
 * Checks by reflection that every field in each nested class of R holds an int whose top byte is
 * 0x7f, that all fields of one nested class share a second byte no other nested class uses, and
 * that no int value appears twice.
 */
package com.elmetia.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {
	@Test
	public void eachIdIsInItsTypesRangeAndUnique() throws Exception {
		Map<Integer, String> typeOwners = new HashMap<Integer, String>();
		Map<Integer, String> idOwners = new HashMap<Integer, String>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			Integer typeByte = null;
			for (Field field : type.getDeclaredFields()) {
				String name = type.getSimpleName() + "." + field.getName();
				int id = field.getInt(null);
				// For 0x7f020001, the shift and mask give type byte 0x02 and the unsigned shift by
				// 24 gives 0x7f.
				int idTypeByte = (id >> 16) & 0xff;
				assertEquals(name + " package byte", 0x7f, id >>> 24);
				if (typeByte == null) {
					typeByte = idTypeByte;
					// put returns the earlier owner, so a non-null result means another nested
					// class already claimed this type byte.
					assertNull(name + " type byte already used by", typeOwners.put(typeByte, type.getSimpleName()));
				}
				assertEquals(name + " type byte", typeByte.intValue(), idTypeByte);
				assertNull(name + " id already used by", idOwners.put(id, name));
			}
		}
		// Keeps the test from passing when no fields were read.
		assertFalse("no ids read", idOwners.isEmpty());
	}
}
