package ru.yandex.video.player.provider;

/** Takes a value; implementations choose whether they accept null. */
public interface Consumer<T> {
    void accept(T value);
}
