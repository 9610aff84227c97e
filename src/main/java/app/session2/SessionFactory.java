/*
 * Creates a session from a module lambda.
 */
package app.session2;

import app.metrica.ModuleLambda;

public interface SessionFactory {

  Session create(ModuleLambda context);
}
