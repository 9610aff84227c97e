/*
 * Builds one of two performers on each get() call: id 0 gives a RedirectPerformer, and every other
 * id gives a SocialAuthPerformer. Each call makes a new instance with no caching, and each call
 * pulls fresh values from both inner providers.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothController;
import com.yandex.passport.sloth.SlothEnvironment;

import javax.inject.Provider;

public final class ChoiceProvider implements Provider {
    public final int id;
    public final Provider first;
    public final Provider second;

    public ChoiceProvider(Provider first, Provider second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    // id selects which performer is built; the two providers swap roles between the cases
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                {
                    // For id 0, first must supply the SlothController and second the
                    // SlothEnvironment. Otherwise the cast throws ClassCastException.
                    SlothController controller = (SlothController) this.first.get();
                    SlothEnvironment environment = (SlothEnvironment) this.second.get();
                    return new RedirectPerformer(controller, environment);
                }
            default:
                {
                    // For any non-zero id the order is reversed: first supplies the environment
                    // and second the controller.
                    SlothEnvironment environment = (SlothEnvironment) this.first.get();
                    SlothController controller = (SlothController) this.second.get();
                    return new SocialAuthPerformer(controller, environment);
                }
        }
    }
}
