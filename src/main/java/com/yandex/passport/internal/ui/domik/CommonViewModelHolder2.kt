/*
 * Same shape as CommonViewModelHolder: a single read-only DomikViewModel reference, nothing more.
 */
package com.yandex.passport.internal.ui.domik

class CommonViewModelHolder2(val commonViewModel: DomikViewModel)
