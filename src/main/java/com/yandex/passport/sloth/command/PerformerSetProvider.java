/*
 * Injection provider whose get gathers fifteen values, two from the InstanceFactory holders and
 * thirteen from the Provider fields. It casts each value to the type the CommandPerformers
 * constructor expects and passes them in a fixed order. The constructor only stores references and
 * fetches nothing, so a mis-wired provider shows up as a ClassCastException when get runs, not
 * when this object is built.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.command.performers.BooleanEventPerformer;
import com.yandex.passport.sloth.command.performers.ClosePerformer;
import com.yandex.passport.sloth.command.performers.ContextPerformer;
import com.yandex.passport.sloth.command.performers.DataEventPerformer;
import com.yandex.passport.sloth.command.performers.LoginPerformer;
import com.yandex.passport.sloth.command.performers.PagePerformer;
import com.yandex.passport.sloth.command.performers.PayloadEventPerformer;
import com.yandex.passport.sloth.command.performers.RedirectPerformer;
import com.yandex.passport.sloth.command.performers.ResetPerformer;
import com.yandex.passport.sloth.command.performers.ScreenPerformer;
import com.yandex.passport.sloth.command.performers.SimpleEventPerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer;
import com.yandex.passport.sloth.command.performers.StateMapper;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Builds CommandPerformers from the injected providers. Each call to get asks every provider for
 * an instance, so scoping depends on the providers. The two InstanceFactory values always give
 * their one instance.
 */
public final class PerformerSetProvider implements Provider {
	/**
	 * Declared in the opposite order to the constructor parameters; get reads dependencies as
	 * SlothPerformConfiguration and stateHolder as SlothParams.
	 */
	public final InstanceFactory dependencies;
	public final InstanceFactory stateHolder;
	public final Provider loginPerformer;
	public final Provider authPerformer;
	public final Provider smsPerformer;
	public final Provider qrPerformer;
	public final Provider webPerformer;
	public final Provider socialPerformer;
	public final Provider cookiePerformer;
	public final Provider pagePerformer;
	public final Provider bindPerformer;
	public final Provider viewPerformer;
	public final Provider navPerformer;
	public final Provider consentPerformer;
	public final Provider dispatcherProvider;

	/**
	 * Argument order matters: all thirteen Provider parameters share one raw type, so swapping two
	 * still compiles and is caught only by the casts in get; the InstanceFactory pair must come as
	 * stateHolder, then dependencies.
	 */
	public PerformerSetProvider(InstanceFactory stateHolder, InstanceFactory dependencies, Provider loginPerformer,
			Provider authPerformer, Provider smsPerformer, Provider qrPerformer, Provider webPerformer,
			Provider socialPerformer, Provider cookiePerformer, Provider pagePerformer, Provider bindPerformer,
			Provider viewPerformer, Provider navPerformer, Provider consentPerformer,
			Provider dispatcherProvider) {
		this.stateHolder = stateHolder;
		this.dependencies = dependencies;
		this.loginPerformer = loginPerformer;
		this.authPerformer = authPerformer;
		this.smsPerformer = smsPerformer;
		this.qrPerformer = qrPerformer;
		this.webPerformer = webPerformer;
		this.socialPerformer = socialPerformer;
		this.cookiePerformer = cookiePerformer;
		this.pagePerformer = pagePerformer;
		this.bindPerformer = bindPerformer;
		this.viewPerformer = viewPerformer;
		this.navPerformer = navPerformer;
		this.consentPerformer = consentPerformer;
		this.dispatcherProvider = dispatcherProvider;
	}

	@Override
	public Object get() {
		// The providers map to types as follows: loginPerformer gives StateMapper, authPerformer
		// gives ResetPerformer, smsPerformer gives LoginPerformer, qrPerformer gives
		// RedirectPerformer, webPerformer gives SimpleEventPerformer, socialPerformer gives
		// SocialAuthPerformer, cookiePerformer gives ClosePerformer, pagePerformer gives
		// PagePerformer, bindPerformer gives ContextPerformer, viewPerformer gives
		// ScreenPerformer, navPerformer gives DataEventPerformer, consentPerformer gives
		// PayloadEventPerformer and dispatcherProvider gives BooleanEventPerformer.
		return new CommandPerformers((SlothParams)this.stateHolder.get(), (SlothPerformConfiguration)this.dependencies.get(), (StateMapper)this.loginPerformer.get(), (ResetPerformer)this.authPerformer.get(), (LoginPerformer)this.smsPerformer.get(), (RedirectPerformer)this.qrPerformer.get(), (SimpleEventPerformer)this.webPerformer.get(), (SocialAuthPerformer)this.socialPerformer.get(), (ClosePerformer)this.cookiePerformer.get(), (PagePerformer)this.pagePerformer.get(), (ContextPerformer)this.bindPerformer.get(), (ScreenPerformer)this.viewPerformer.get(), (DataEventPerformer)this.navPerformer.get(), (PayloadEventPerformer)this.consentPerformer.get(), (BooleanEventPerformer)this.dispatcherProvider.get());
	}
}
