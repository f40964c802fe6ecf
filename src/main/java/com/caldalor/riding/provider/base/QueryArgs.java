package com.caldalor.riding.provider.base;

/**
 * What a content URI resolves to: the table to write, the tables to read and the final selection.
 */
public class QueryArgs {
	/**
	 * insert, update and delete write here; query reads from tables instead.
	 */
	public String table;
	public String idColumn;
	public String tables;
	public String qualifiedIdColumn;
	public String selection;
}
