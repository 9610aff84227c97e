package ru.yandex.video.player.impl.utils

/** The block as a Runnable. */
fun runnable(block: () -> Unit): Runnable = Runnable { block() }
