package ch.pelreren.animale4.core;

import javax.annotation.PostConstruct;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

public class ControllerAddon {

  @PostConstruct
  void hookListeners(IEclipseContext context) {
    // Building the controller through the context lets it receive its own injected dependencies.
    Controller controller = ContextInjectionFactory.make(Controller.class, context);
    context.set( Controller.class, controller ); // makes controller known to the framework
  }

}
