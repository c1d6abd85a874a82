/*
 * On each create call, fetches the Context from the container, runs the stored extractor on it and
 * wraps the result with the stored name.
 */
package app;

import o.DependencyContainer;
import o.InstanceFactory;

import android.content.Context;

final class ContextualValue implements InstanceFactory {
  private final Extractors.ContextExtractor source;

  private final java.lang.String name;

  ContextualValue(java.lang.String name, Extractors.ContextExtractor source) {
    this.name = name;
    this.source = source;
  }

  @Override
  public final Object create(DependencyContainer context) {
    Context ctx = (Context) context.get(Context.class);
    return NamedValue.of(this.name,
        this.source.extract(ctx));
  }
}
