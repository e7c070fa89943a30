/*
 * Tests FilterSQLReader against an in-memory H2 database built from products.sql, checking which
 * slots of a Products row each result column fills. The cup helper narrows a query to product 1
 * and requires exactly one row back, so every test reads the same record. One test also counts
 * database sessions before and after a read to check that the reader leaves none open. Another
 * checks that setup errors give null rather than an exception.
 */
package com.mirevo.jdbc.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mirevo.jdbc.obj.JCollection;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Test;

public class FilterSQLReaderTest
{
	/**
	 * The database name is its own, so these tests do not share in-memory data with the other test
	 * classes.
	 */
	static final String URL = "jdbc:h2:mem:filter;INIT=RUNSCRIPT FROM 'classpath:products.sql'";

	static Products cup(FilterSQLReader reader, String sql)
	{
		// The WHERE clause is appended to the text as given, so callers must pass a SELECT that
		// ends in its FROM clause, with no WHERE or ORDER BY of its own.
		JCollection rows = reader.execSQL("org.h2.Driver", URL, sql + " WHERE PRODUCT_ID = 1");
		assertEquals(1, rows.size());
		return (Products) rows.getIterator().next();
	}

	@Test
	public void selectedColumnsLandInTheirSlots() throws SQLException
	{
		FilterSQLReader reader = new FilterSQLReader();
		// These are labels as the query's aliases give them. Only these two should be filled,
		// leaving slots 0 and 2 and the category null even though the query returns all four.
		reader.setSelectedColumns(new String[] {"Price", "Product Name"});
		Connection con = DriverManager.getConnection(URL);
		// The admin connection stays open across the read, so its own session is counted both
		// times and only sessions left behind by the reader would change the total.
		int open = SQLReaderTest.sessions(con);
		Products cup = cup(reader, "SELECT PRODUCT_ID AS \"Product ID\", PRODUCT_NAME AS \"Product Name\", CATEGORY AS \"Category\", PRICE AS \"Price\" FROM PRODUCTS");
		assertEquals("Espresso Cup", cup.getProductName());
		assertEquals(new BigDecimal("4.50"), cup.getPrice());
		assertNull(cup.row[0]);
		assertNull(cup.row[2]);
		assertNull(cup.getCategory());
		assertEquals(open, SQLReaderTest.sessions(con));
		con.close();
	}

	@Test
	public void setupFailuresReturnNull()
	{
		// An unknown URL scheme fails to connect and a missing table fails the query; both must
		// come back as null.
		assertNull(new FilterSQLReader().execSQL("org.h2.Driver", "jdbc:nosuchdb:shop", "SELECT * FROM PRODUCTS"));
		assertNull(new FilterSQLReader().execSQL("org.h2.Driver", URL, "SELECT * FROM NO_SUCH_TABLE"));
	}

	@Test
	public void resultColumnsLandByRealNameElseInOrder()
	{
		// The aliases match the expected names but in another order, so each value must go to its
		// named slot; the unselected name and slot 2 stay null.
		Products byName = cup(new FilterSQLReader(), "SELECT PRICE AS \"Price\", PRODUCT_ID AS \"Product ID\", CATEGORY AS \"Category\" FROM PRODUCTS");
		assertEquals(new BigDecimal("4.50"), byName.getPrice());
		assertEquals(1, byName.getProductID());
		assertEquals("Kitchen", byName.getCategory());
		assertNull(byName.getProductName());
		assertNull(byName.row[2]);

		// SELECT * labels columns with bare table names such as PRODUCT_ID, which the test expects
		// to match no slot name, so values fill slots in result order: ID, name, type ID,
		// category, price.
		Products inOrder = cup(new FilterSQLReader(), "SELECT * FROM PRODUCTS");
		assertEquals(1, inOrder.getProductID());
		assertEquals("Espresso Cup", inOrder.getProductName());
		assertEquals(10, inOrder.getProductTypeID());
		assertEquals("Kitchen", inOrder.getCategory());
		assertEquals(new BigDecimal("4.50"), inOrder.getPrice());

		// With two such columns, only the first two slots are filled, in order, and the rest stay
		// null.
		Products fewer = cup(new FilterSQLReader(), "SELECT PRODUCT_ID, PRODUCT_NAME FROM PRODUCTS");
		assertEquals(1, fewer.getProductID());
		assertEquals("Espresso Cup", fewer.getProductName());
		assertNull(fewer.row[2]);
	}
}
