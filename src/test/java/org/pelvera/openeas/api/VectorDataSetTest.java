/*
 * Checks a vector-backed data set with three element kinds: data objects, hashtables, and plain
 * values read under the name value. read() drains a set through next() and getTuple(), then
 * expects getTuple() to return null.
 */
package org.pelvera.openeas.api;

import static org.junit.Assert.*;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class VectorDataSetTest{
    static List<String> read(DataSet ds,String name) throws SQLException{
	List<String> vals=new ArrayList<String>();
	while(ds.next()) vals.add(ds.getTuple().get(name));
	assertNull(ds.getTuple());
	return vals;
    }

    @Test
    public void readsEachElementType() throws SQLException{
	HashDataObject o=new HashDataObject();
	// The integer 1 comes back as the string 1, so get() yields text.
	o.put("v",1);
	Hashtable<String,Object> t=new Hashtable<String,Object>();
	t.put("v","x");

	VectorDataSet tuples=new VectorDataSet(new Vector<Object>(List.of(o)));
	// Before open() no tuple is reported, though the vector holds one.
	assertFalse(tuples.dataAvailable());
	tuples.open();
	assertEquals(List.of("1"),read(tuples,"v"));

	VectorDataSet tables=new VectorDataSet(VectorDataSet.HASHTABLE,new Vector<Object>(List.of(t)));
	tables.open();
	assertEquals(List.of("x"),read(tables,"v"));
	assertNull(new HashDataObject(t).get("missing"));

	VectorDataSet values=new VectorDataSet(VectorDataSet.VALUE,new Vector<Object>(List.of(7,"y")));
	values.open();
	assertEquals(List.of("7","y"),read(values,"value"));
    }

    @Test
    public void boundariesAreOneBasedInclusive() throws SQLException{
	VectorDataSet ds=new VectorDataSet(VectorDataSet.VALUE,new Vector<Object>(List.of("a","b","c","d")));
	ds.setBoundaries(2,3);
	assertEquals(List.of("b","c"),read(ds,"value"));
	// A high of 5 lies past the four elements, so setBoundaries() is expected to refuse it.
	assertThrows(SQLException.class,()->ds.setBoundaries(2,5));
    }
}
