/*
 * Wires the application at startup: a fresh model and service locator go into the Eclipse context,
 * then a Controller built from that context is published there.
 */
package ch.pelreren.animale4.core;

import javax.annotation.PostConstruct;

import ch.pelreren.animale4.model.Model;
import ch.pelreren.animale4.model.impl.ModelImpl;
import ch.pelreren.animale4.servicelocation.IServiceLocator;
import ch.pelreren.animale4.servicelocation.impl.ServiceLocatorImpl;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

public class ControllerAddon {

  @PostConstruct
  void hookListeners(IEclipseContext context) {
    context.set( Model.class, new ModelImpl() );
    context.set( IServiceLocator.class, new ServiceLocatorImpl() );
    // Must follow both set calls, since make resolves Controller's injections from this same
    // context.
    Controller controller = ContextInjectionFactory.make(Controller.class, context);
    context.set( Controller.class, controller ); // makes controller known to the framework
  }

}
