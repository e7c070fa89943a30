/*
 * Tests the static SQLReader.execSQL, which connects with a driver class, URL, user and password
 * and returns product rows as Products objects. It also supplies the sessions helper that the
 * other test classes import to check that a read leaves no database session open.
 */
package com.mirevo.jdbc.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mirevo.jdbc.obj.JCollection;
import com.mirevo.jdbc.obj.JIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class SQLReaderTest
{
	static final String URL = "jdbc:h2:mem:products;INIT=RUNSCRIPT FROM 'classpath:products.sql'";

	/**
	 * Counts the database's open sessions, as seen from an admin connection.
	 */
	public static int sessions(Connection con) throws SQLException
	{
		// The calling connection's own session is in the count, so callers compare two counts
		// rather than expect zero.
		ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
		rs.next();
		return rs.getInt(1);
	}

	@Test
	public void readsProductRows() throws SQLException
	{
		Connection con = DriverManager.getConnection(URL, "sa", "");
		int open = sessions(con);
		JCollection rows = SQLReader.execSQL("org.h2.Driver", URL, "sa", "", "SELECT * FROM PRODUCTS ORDER BY PRODUCT_ID");
		// This count is taken before con is closed, so the admin session is in both totals.
		assertEquals(open, sessions(con));
		con.close();
		assertEquals(3, rows.size());
		JIterator it = rows.getIterator();
		// ORDER BY PRODUCT_ID makes the skipped row product 1 and the next one product 2.
		it.next();
		Products lamp = (Products) it.next();
		assertEquals(2, lamp.getProductID());
		assertEquals("Desk Lamp", lamp.getProductName());
		assertEquals(20, lamp.getProductTypeID());
		assertEquals("Office", lamp.getCategory());
		assertEquals(new BigDecimal("24.90"), lamp.getPrice());
	}

	@Test
	public void setupFailuresReturnNull()
	{
		// Each call fails at a different step: loading the driver class, opening the connection,
		// running the query.
		assertNull(SQLReader.execSQL("org.example.NoSuchDriver", URL, "sa", "", "SELECT * FROM PRODUCTS"));
		assertNull(SQLReader.execSQL("org.h2.Driver", "jdbc:nosuchdb:shop", "sa", "", "SELECT * FROM PRODUCTS"));
		assertNull(SQLReader.execSQL("org.h2.Driver", URL, "sa", "", "SELECT * FROM NO_SUCH_TABLE"));
	}
}
