package app.session;

import app.core2.SharedHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps a list of timestamped holders; the first one is stamped when the class loads.
 */
public final class SessionHolder {

  public ArrayList entries;

  /**
   * Each instance copies the time held by the previous session, or takes the current time when
   * there is none, then replaces session with a new holder.
   */
  public SessionHolder() {
    entries = new ArrayList();
    Date timestamp = new Date();
    if (session != null) {
      Date currentValue = (Date) session.value;
      timestamp = new Date(currentValue.getTime());
    }
    SharedHolder holder = new SharedHolder();
    session = holder;
    session.value = timestamp;
    entries.add(session);
  }

  public SharedHolder session;

  static {
    // Runs before instance is assigned, so session is still null here and the first holder gets
    // the load time.
    instance = new SessionHolder();
    new SimpleDateFormat("HH:mm:ss.SSS");
  }

  public static final SessionHolder instance;
}
