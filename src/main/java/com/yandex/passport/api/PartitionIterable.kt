package com.yandex.passport.api

/** A set of partitions that can be walked. */
interface PartitionIterable : Iterable<Partition>
