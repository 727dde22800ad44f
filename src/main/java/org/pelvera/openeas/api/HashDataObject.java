package org.pelvera.openeas.api;

import java.sql.SQLException;
import java.util.Hashtable;

/** Implementation of the data object based on a hashtable. */
public class HashDataObject implements DataObject{
    /** Internal hash table. */
    Hashtable t_=null;

    /** Empty constructor. */
    public HashDataObject(){
    }

    /** Constructor. Creates the hashdataobject based on given hashtable.
        The table should have only string keys. */
    public HashDataObject(Hashtable t){
	t_=t;
    }

    public void put(String name,Object val){
	if(t_==null) t_=new Hashtable();
	
	// Hashtable rejects null keys and values, so a null name or val throws NullPointerException.
	t_.put(name, val);
    }

    public String get(String name) throws SQLException{
	if(t_==null) return null;

	Object val = t_.get(name);
	// Stored values come back in their toString() form, and a missing name gives null.
	return val==null?null:val.toString();
    }

    public String toString(){
	return t_==null?null : t_.toString();
    }

}
