/*
 * Contract for persistent entities: a serializable object exposing a typed identifier.
 */
package org.quavomex.dao;

import java.io.Serializable;

public interface BaseObject <ID extends Serializable> extends Serializable {

	ID getId();

    void setId( ID id );
    
}
