/*
 * Marker interface with no members, used as the model bound in presenters and screens.
 */
package com.melrevex.common.base;

public interface BaseModel { }
