/*
 * Tests the common SQLReader, which turns any query's rows into RecordResult objects read by
 * column position, whatever columns the query has. The checks cover row count and values and the
 * session count borrowed from the demo test. They also cover null on setup failure and the typed
 * getters' handling of text and of numbers returned as a different Java type.
 */
package com.mirevo.jdbc.demo.common;

import static com.mirevo.jdbc.demo.SQLReaderTest.sessions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mirevo.jdbc.obj.JCollection;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Test;

public class SQLReaderTest
{
	static final String URL = "jdbc:h2:mem:records;INIT=RUNSCRIPT FROM 'classpath:products.sql'";

	@Test
	public void readsAnyQueryAsRecords() throws SQLException
	{
		Connection con = DriverManager.getConnection(URL);
		int open = sessions(con);
		// DESC order puts product 3, the notebook, first.
		JCollection rows = SQLReader.execSQL("org.h2.Driver", URL, "SELECT PRODUCT_ID, PRODUCT_NAME, PRICE FROM PRODUCTS ORDER BY PRODUCT_ID DESC");
		assertEquals(3, rows.size());
		RecordResult notebook = (RecordResult) rows.getIterator().next();
		// Column positions start at 1, as in JDBC.
		assertEquals(3, notebook.getInt(1));
		assertEquals("Notebook", notebook.getString(2));
		assertEquals(new BigDecimal("2.75"), notebook.getBigDecimal(3));
		assertEquals(open, sessions(con));
		con.close();
	}

	@Test
	public void setupFailuresReturnNull()
	{
		assertNull(SQLReader.execSQL("org.h2.Driver", "jdbc:nosuchdb:shop", "SELECT * FROM PRODUCTS"));
		assertNull(SQLReader.execSQL("org.h2.Driver", URL, "SELECT * FROM NO_SUCH_TABLE"));
	}

	@Test
	public void typedGettersParseText()
	{
		// Every column here is a string literal, so each typed getter has to parse text; with no
		// FROM clause the query gives exactly one row.
		RecordResult text = (RecordResult) SQLReader.execSQL("org.h2.Driver", URL, "SELECT '42', '19.99', 'TRUE', 'yes'").getIterator().next();
		assertEquals(42, text.getInt(1));
		assertEquals(new BigDecimal("19.99"), text.getBigDecimal(2));
		assertTrue(text.getBoolean(3));
		// Only the text TRUE counts as true here; 'yes' gives false rather than an error.
		assertFalse(text.getBoolean(4));
	}

	@Test
	public void typedGettersConvertOtherNumbers()
	{
		// COUNT(*) comes back as a Long, MIN(PRODUCT_ID) as an Integer and MAX(PRICE) as a BigDecimal
		RecordResult numbers = (RecordResult) SQLReader.execSQL("org.h2.Driver", URL, "SELECT COUNT(*), MIN(PRODUCT_ID), MAX(PRICE) FROM PRODUCTS").getIterator().next();
		// getInt narrows the Long count 3, and getLong below widens the Integer minimum 1.
		assertEquals(3, numbers.getInt(1));
		assertEquals(1L, numbers.getLong(2));
		// The BigDecimal 24.90 must convert to exactly 24.9, since the delta is 0.
		assertEquals(24.9, numbers.getDouble(3), 0);
		// BigDecimal.equals compares scale, so the Long 3 must give scale 0, equal to "3" but not
		// to "3.0".
		assertEquals(new BigDecimal("3"), numbers.getBigDecimal(1));
	}
}
