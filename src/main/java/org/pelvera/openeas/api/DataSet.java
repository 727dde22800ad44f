package org.pelvera.openeas.api;

import java.sql.SQLException;

/** A set of tuples, iterated one at a time between open() and close(). */
public interface DataSet{
    public void open() throws SQLException;

    public void close() throws SQLException;

    /** Tells whether a tuple is left, without advancing. */
    public boolean next() throws SQLException;

    public boolean dataAvailable() throws SQLException;

    /** Returns the current tuple and moves on, or null when none is left. */
    public DataObject getTuple() throws SQLException;

    /** True when the set can be read only once. */
    public boolean isTransient();

    /** Restricts the iteration to the tuples low..high, counted from 1. */
    public void setBoundaries(int low,int high) throws SQLException;
}
