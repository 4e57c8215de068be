/*
 * Empty base type that bounds BaseViewModel's model parameter; it carries no state or behavior.
 */
package com.example.txassistant.base;

public class BaseModel {

}
