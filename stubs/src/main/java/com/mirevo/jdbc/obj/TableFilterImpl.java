// Stand-in for the report host's data-source API: narrows a data source's query to the columns
// that a report selects, by their real names.
package com.mirevo.jdbc.obj;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Arrays;

public class TableFilterImpl
{
	protected String[] realNames;
	private String[] selectedColumns = new String[0];

	/**
	 * The host calls this with the real names of the columns that a report selects, in its order.
	 */
	public void setSelectedColumns(String[] names)
	{
		selectedColumns = names;
	}

	public String refreshSQL(String sql) throws SQLException
	{
		if (selectedColumns.length == 0)
		{
			return sql;
		}
		StringBuilder select = new StringBuilder("SELECT ");
		for (int i = 0; i < selectedColumns.length; i++)
		{
			select.append(i == 0 ? "" : ", ").append('"').append(selectedColumns[i]).append('"');
		}
		return select.append(" FROM (").append(sql).append(") T").toString();
	}

	/**
	 * For each result column, the index of its label in realNames; null when a label is none of them.
	 */
	public int[] getSelColIndex(ResultSetMetaData metaData) throws SQLException
	{
		int[] idx = new int[metaData.getColumnCount()];
		for (int i = 0; i < idx.length; i++)
		{
			idx[i] = Arrays.asList(realNames).indexOf(metaData.getColumnLabel(i + 1));
			if (idx[i] < 0)
			{
				return null;
			}
		}
		return idx;
	}
}
