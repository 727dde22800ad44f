package org.pelvera.openeas.api;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/** Session of a caller, holding its named data sources. */
public class Session{
    /** Data source names to JDBC URLs. */
    Properties sources_=null;

    /** Constructor. Takes data source names to JDBC URLs. */
    public Session(Properties sources){
	sources_=sources;
    }

    /** Returns the session itself. */
    public Session getSession(){
	return this;
    }

    /** Opens a connection to the given data source, the null name meaning "default". */
    public Connection getConnection(String dsource) throws SQLException{
	return DriverManager.getConnection(sources_.getProperty(dsource==null?"default":dsource));
    }

    /** Hands back a connection taken from the given data source. */
    public void closeConnection(Connection c,String dsource) throws SQLException{
	c.close();
    }
}
