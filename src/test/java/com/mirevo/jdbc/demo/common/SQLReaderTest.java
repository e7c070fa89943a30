package com.mirevo.jdbc.demo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirevo.jdbc.obj.JCollection;

import java.math.BigDecimal;

import org.junit.Test;

public class SQLReaderTest
{
	static final String URL = "jdbc:h2:mem:records;INIT=RUNSCRIPT FROM 'classpath:products.sql'";

	@Test
	public void readsAnyQueryAsRecords()
	{
		JCollection rows = SQLReader.execSQL("org.h2.Driver", URL, "SELECT PRODUCT_ID, PRODUCT_NAME, PRICE FROM PRODUCTS ORDER BY PRODUCT_ID DESC");
		assertEquals(3, rows.size());
		RecordResult notebook = (RecordResult) rows.getIterator().next();
		assertEquals(3, notebook.getInt(1));
		assertEquals("Notebook", notebook.getString(2));
		assertEquals(new BigDecimal("2.75"), notebook.getBigDecimal(3));
	}

	@Test
	public void typedGettersParseText()
	{
		RecordResult text = (RecordResult) SQLReader.execSQL("org.h2.Driver", URL, "SELECT '42', '19.99', 'TRUE', 'yes'").getIterator().next();
		assertEquals(42, text.getInt(1));
		assertEquals(new BigDecimal("19.99"), text.getBigDecimal(2));
		assertTrue(text.getBoolean(3));
		assertFalse(text.getBoolean(4));
	}
}
