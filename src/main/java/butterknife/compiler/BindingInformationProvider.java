package butterknife.compiler;

import com.squareup.javapoet.ClassName;

/** Provides additional information about a binding. */
interface BindingInformationProvider {
  /**
   * Reports whether constructing the binding requires a View argument.
   */
  boolean constructorNeedsView();

  ClassName getBindingClassName();
}
