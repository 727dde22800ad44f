package org.pelvera.util;

import org.pelvera.openeas.api.HashDataObject;

/** A simple tuple of named values. */
public class ESSimpleDataTuple extends HashDataObject{
}
