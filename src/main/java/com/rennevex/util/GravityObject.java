/*
 * Empty class that only declares the GravityObject type.
 */
package com.rennevex.util;

public class GravityObject {
}
