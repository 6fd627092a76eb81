package ch.pelreren.animale4.core;

/**
 * used by the controller, to communicate with classes which handle 
 * presenter responsibilities i.e. they orchestrate view and model.
 * the {@link Controller} is front controller of view and model.
 */
public interface IdProvider {

  /**
   * Called when a purchase needs an ID number; check isUserCancelled afterwards.
   */
  String getIdNumber(String reasonToDisplay);
  
  /**
   * True when the last request for an ID number was cancelled.
   */
  boolean isUserCancelled();
  
}
