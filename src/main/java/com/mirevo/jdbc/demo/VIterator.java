/*
 * Walks a Vector by index from 0; next does no bounds check, so calling it after hasNext returns
 * false throws.
 */
package com.mirevo.jdbc.demo;

import com.mirevo.jdbc.obj.JIterator;

import java.util.Vector;

class VIterator implements JIterator
{
	Vector iterator;
	int row = 0;

	VIterator(Vector iterator)
	{
		this.iterator = iterator;
	}

	public boolean hasNext()
	{
		if (row >= iterator.size())
		{
			return false;
		}
		return true;
	}

	public Object next()
	{
		return iterator.elementAt(row++);
	}
}
