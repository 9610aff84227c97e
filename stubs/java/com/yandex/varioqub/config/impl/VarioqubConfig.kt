// Stand-in for the experiments service client (Varioqub): an applied config, the values of its experiments by name.
package com.yandex.varioqub.config.impl

class VarioqubConfig(val flags: Map<String, String> = emptyMap())
