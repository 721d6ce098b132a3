/*
 * Implements the binding-information interface from two values fixed at construction: the view
 * flag as passed in, and a binding class name derived once from the enclosing type element.
 */
package butterknife.compiler;

import com.squareup.javapoet.ClassName;

import javax.lang.model.element.TypeElement;

final class ClasspathBindingSet implements BindingInformationProvider {
  private boolean constructorNeedsView;
  private ClassName className;

  ClasspathBindingSet(boolean constructorNeedsView, TypeElement enclosingElement) {
    this.constructorNeedsView = constructorNeedsView;
    // The name is computed here, once, through BindingSet's helper, so each later getter call
    // returns that same stored value.
    this.className = BindingSet.getBindingClassName(enclosingElement);
  }

  @Override public boolean constructorNeedsView() {
    return constructorNeedsView;
  }

  @Override public ClassName getBindingClassName() {
    return className;
  }
}
