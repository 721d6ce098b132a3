/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.melrevex.fxvip.ui.service.helper;

public interface ServiceAction {}
