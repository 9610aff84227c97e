/*
 * Gives a scoped component member its storage, event bus, serializer and scope policy.
 */
package app.di4;

import components.ComponentMember;
import components.Scoped;
import events.EventBus;
import serialization.Serializer;
import storage.Storage;

public interface ModuleContext extends Scoped, ComponentMember {
  Storage getStorage();

  EventBus getEventBus();

  Serializer getSerializer();

  ComponentScope getPolicy();
}
