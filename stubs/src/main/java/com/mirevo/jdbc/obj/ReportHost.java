// Stand-in for the report host: runs one data source and prints its rows, one a line.
package com.mirevo.jdbc.obj;

import com.mirevo.jdbc.demo.FilterSQLReader;
import com.mirevo.jdbc.demo.Products;
import com.mirevo.jdbc.demo.common.RecordResult;

import java.util.Arrays;

public class ReportHost
{
	private static final String[] ALL_COLUMNS = {"Product ID", "Product Name", "Product Type ID", "Category", "Price"};

	/**
	 * products DRIVER URL USER PASSWORD SQL | filter DRIVER URL SQL [COLUMN...] | records DRIVER URL SQL TYPE...
	 */
	public static void main(String[] args)
	{
		JCollection rows;
		// The product columns to print, or the record getters' types, one a column
		String[] fields = ALL_COLUMNS;
		if ("products".equals(args[0]))
		{
			rows = com.mirevo.jdbc.demo.SQLReader.execSQL(args[1], args[2], args[3], args[4], args[5]);
		}
		else if ("filter".equals(args[0]))
		{
			FilterSQLReader reader = new FilterSQLReader();
			String[] named = Arrays.copyOfRange(args, 4, args.length);
			reader.setSelectedColumns(named);
			fields = named.length > 0 ? named : ALL_COLUMNS;
			rows = reader.execSQL(args[1], args[2], args[3]);
		}
		else
		{
			fields = Arrays.copyOfRange(args, 4, args.length);
			rows = com.mirevo.jdbc.demo.common.SQLReader.execSQL(args[1], args[2], args[3]);
		}
		if (rows == null)
		{
			System.out.println("no result");
			System.exit(1);
		}
		for (JIterator it = rows.getIterator(); it.hasNext();)
		{
			Object row = it.next();
			StringBuilder line = new StringBuilder();
			for (int i = 0; i < fields.length; i++)
			{
				Object value = row instanceof Products ? value((Products) row, fields[i]) : value((RecordResult) row, i + 1, fields[i]);
				line.append(i == 0 ? "" : "\t").append(value);
			}
			System.out.println(line);
		}
		System.out.println(rows.size() + " rows");
	}

	private static Object value(Products row, String column)
	{
		switch (column)
		{
			case "Product ID": return row.getProductID();
			case "Product Name": return row.getProductName();
			case "Product Type ID": return row.getProductTypeID();
			case "Category": return row.getCategory();
			case "Price": return row.getPrice();
			default: throw new IllegalArgumentException("unknown column: " + column);
		}
	}

	private static Object value(RecordResult row, int index, String type)
	{
		switch (type)
		{
			case "int": return row.getInt(index);
			case "long": return row.getLong(index);
			case "short": return row.getShort(index);
			case "byte": return row.getByte(index);
			case "float": return row.getFloat(index);
			case "double": return row.getDouble(index);
			case "boolean": return row.getBoolean(index);
			case "decimal": return row.getBigDecimal(index);
			case "string": return row.getString(index);
			default: throw new IllegalArgumentException("unknown type: " + type);
		}
	}
}
