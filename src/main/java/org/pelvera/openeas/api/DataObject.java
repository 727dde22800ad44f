package org.pelvera.openeas.api;

import java.sql.SQLException;

/** A tuple of named values. */
public interface DataObject{
    /** Returns the value under the given name, or null. */
    public String get(String name) throws SQLException;
}
