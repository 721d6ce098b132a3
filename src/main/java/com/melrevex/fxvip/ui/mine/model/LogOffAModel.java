/*
 * Implements LogOffContract.Model with an empty body and makes no requests.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.fxvip.ui.mine.contract.LogOffContract;

public class LogOffAModel implements LogOffContract.Model {
}
