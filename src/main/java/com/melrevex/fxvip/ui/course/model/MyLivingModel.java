/*
 * An empty model for MyLivingContract that declares no members of its own.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.fxvip.ui.course.contract.MyLivingContract;

public class MyLivingModel implements MyLivingContract.Model {
}
