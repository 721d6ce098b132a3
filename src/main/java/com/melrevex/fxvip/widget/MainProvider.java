/*
 * Subclasses FileProvider with no added members, inheriting all its behaviour.
 */
package com.melrevex.fxvip.widget;

import androidx.core.content.FileProvider;

public final class MainProvider extends FileProvider {

}
