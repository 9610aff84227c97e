/*
 * Holds one read-only DomikViewModel reference and has no other behavior.
 */
package com.yandex.passport.internal.ui.domik

class CommonViewModelHolder(val commonViewModel: DomikViewModel)
