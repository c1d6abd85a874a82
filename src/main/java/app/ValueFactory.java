/*
 * InstanceFactory that ignores the container and returns the same constructor-supplied object on
 * every create call.
 */
package app;

import o.DependencyContainer;
import o.InstanceFactory;

public final class ValueFactory
  implements InstanceFactory
{
  private final Object value;
  
  public ValueFactory(Object value)
  {
    this.value = value;
  }
  
  @Override
  public final Object create(DependencyContainer container)
  {
    return this.value;
  }
}
