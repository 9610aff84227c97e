/*
 * Turns the accounts of a RoundaboutState into list rows, keeps their order, and appends a single
 * EmptyItem at the end. A CommonAccount becomes a Phonish row when its master account's type is
 * PHONISH; otherwise it becomes a DefaultAccount row whose trailing state item depends on the
 * account type and, for one type, on the social provider code. A ChildAccount becomes a
 * ChildInfoAccount row. The mapper runs as a two-argument suspend lambda: invoke builds a fresh
 * copy through create and runs its body, which never suspends.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.api.AccountOrigin;
import com.yandex.passport.internal.AccountInfo;
import com.yandex.passport.internal.account.ParcelableAccount;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResultBase;
import com.yandex.passport.internal.ui.bouncer.model.ChildAccount;
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount;
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.EmptyItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.RoundaboutItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SocialItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.StateItem;
import com.yandex.passport.api.AccountType;
import com.yandex.passport.common.url.Url;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class RoundaboutItemsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the account list and the login properties for every row, and is only read here.
     */
    public final RoundaboutState model;
    /**
     * Only null-checked before a DefaultAccount is built; none of its members are used.
     */
    public final RoundaboutDependencies presenter;

    public RoundaboutItemsMapper(RoundaboutState roundaboutState, RoundaboutDependencies roundaboutDependencies, Continuation continuation) {
        super(2, continuation);
        this.model = roundaboutState;
        this.presenter = roundaboutDependencies;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new RoundaboutItemsMapper(this.model, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope or the cast throws ClassCastException, and Unit is
        // passed as the starting result.
        return ((RoundaboutItemsMapper) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result carries a failure, it is rethrown before any row is built.
        ResultKt.throwOnFailure(result);
        RoundaboutState state = this.model;
        Iterable<BouncerResultBase> iterable = (Iterable) state.getAccounts();
        // Presizes the list to the collection's size, or to 10 when the accounts are an Iterable
        // that has no size.
        int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList arrayList = new ArrayList(size);
        for (BouncerResultBase byAccountKey : iterable) {
            Object item;
            if (byAccountKey instanceof CommonAccount) {
                CommonAccount commonAccount = (CommonAccount) byAccountKey;
                // The master account is cast to AccountInfo both here and further down, so an
                // account of another class throws ClassCastException.
                boolean isPhonish = ((AccountInfo) commonAccount.getMasterAccount()).accountType() == AccountType.PHONISH;
                LoginProperties loginProperties = state.getLoginProperties();
                ParcelableAccount parcelableAccount = commonAccount.getMasterAccount();
                if (isPhonish) {
                    // A phonish account's display name is its phone number.
                    item = new Phonish(parcelableAccount, ((AccountInfo) parcelableAccount).primaryDisplayName(), loginProperties.getVisualProperties().getDeleteMessageOverride());
                } else {
                    // Calling getClass on presenter throws NullPointerException when it is null,
                    // and the result is discarded.
                    this.presenter.getClass();
                    AccountInfo accountInfo = (AccountInfo) parcelableAccount;
                    String strPrimaryDisplayName = accountInfo.primaryDisplayName();
                    String strSecondaryDisplayName = accountInfo.secondaryDisplayName();
                    UserInfo userInfo = accountInfo.userInfo;
                    String str = userInfo.getDisplayLogin();
                    String urlAvatarUrl = accountInfo.avatarUrl();
                    // The plus badge is shown only when the user has plus and the account list marks
                    // plus users.
                    boolean z2 = userInfo.getHasPlus() && loginProperties.getVisualProperties().getAccountListProperties().getMarkPlusUsers();
                    // The raw ordinal picks the trailing state item: 2 takes the social-provider
                    // branch, 7 gets LOADING, and every other value gets DONE.
                    int iOrdinal = accountInfo.accountType().ordinal();
                    RoundaboutItem stateItem;
                    if (iOrdinal != 2) {
                        stateItem = iOrdinal != 7 ? StateItem.DONE : StateItem.LOADING;
                    } else {
                        // A null provider, or a code that is not listed below, leaves origin null,
                        // which ends in socialIndex 2.
                        String socialProvider = accountInfo.socialProvider();
                        AccountOrigin origin = null;
                        if (socialProvider != null) {
                            // Codes are matched exactly and case-sensitively, and each of the
                            // seven codes sets one AccountOrigin constant.
                            if (socialProvider.equals("vk")) {
                                origin = AccountOrigin.SOCIAL_VKONTAKTE;
                            } else if (socialProvider.equals("fb")) {
                                origin = AccountOrigin.SOCIAL_FACEBOOK;
                            } else if (socialProvider.equals("tw")) {
                                origin = AccountOrigin.SOCIAL_TWITTER;
                            } else if (socialProvider.equals("ok")) {
                                origin = AccountOrigin.SOCIAL_ODNOKLASSNIKI;
                            } else if (socialProvider.equals("gg")) {
                                origin = AccountOrigin.SOCIAL_GOOGLE;
                            } else if (socialProvider.equals("mr")) {
                                origin = AccountOrigin.SOCIAL_MAILRU;
                            } else if (socialProvider.equals("esia")) {
                                origin = AccountOrigin.SOCIAL_ESIA;
                            }
                        }
                        int socialIndex;
                        // The table turns ordinals 0 to 6 into that ordinal plus one. For example,
                        // an origin with ordinal 4 reaches case 5 and yields socialIndex 5, while
                        // ordinal 1 reaches case 2, which has no branch and falls to the default.
                        switch (origin == null ? -1 : WhenMappings.$SwitchMap$com$yandex$passport$api$AccountOrigin[origin.ordinal()]) {
                            case 1:
                                socialIndex = 1;
                                break;
                            case 3:
                                socialIndex = 3;
                                break;
                            case 4:
                                socialIndex = 4;
                                break;
                            case 5:
                                socialIndex = 5;
                                break;
                            case 6:
                                socialIndex = 6;
                                break;
                            case 7:
                                socialIndex = 7;
                                break;
                            default:
                                // The default covers a null origin (switch value -1), case 2, and
                                // any origin whose table entry stays 0, and all of these give 2.
                                socialIndex = 2;
                                break;
                        }
                        stateItem = new SocialItem(socialIndex);
                    }
                    // The avatar URL is wrapped in Url only when it is present, so a missing
                    // avatar passes null; the delete-message override and the badges come straight
                    // from the properties and the account.
                    item = new DefaultAccount(accountInfo, strPrimaryDisplayName, strSecondaryDisplayName, str, urlAvatarUrl != null ? new Url(urlAvatarUrl) : null, z2, stateItem, loginProperties.getVisualProperties().getDeleteMessageOverride(), commonAccount.getBadges());
                }
            } else {
                if (!(byAccountKey instanceof ChildAccount)) {
                    // An account that is neither a CommonAccount nor a ChildAccount stops the
                    // whole mapping with NoWhenBranchMatchedException.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                ChildAccount childAccount = (ChildAccount) byAccountKey;
                String str2 = childAccount.getPrimaryDisplayName();
                LoginProperties loginProperties2 = state.getLoginProperties();
                // As with common accounts, plus is shown only when the account list marks plus users.
                boolean z3 = childAccount.getHasPlus() && loginProperties2.getVisualProperties().getAccountListProperties().getMarkPlusUsers();
                // Unlike DefaultAccount, the child row receives the raw avatar URL and the whole
                // login properties, and it gets no derived state item.
                item = new ChildInfoAccount(childAccount, loginProperties2, str2, childAccount.getDisplayLogin(), childAccount.getAvatarUrl(), z3);
            }
            arrayList.add(item);
        }
        // plus returns a new list with EmptyItem last, so a state with no accounts yields a
        // one-element list holding only EmptyItem.
        return CollectionsKt.plus(arrayList, EmptyItem.INSTANCE);
    }
}
