// Stand-in for the experiments service client (Varioqub): an applied config, here always empty.
package com.yandex.varioqub.config.impl

class VarioqubConfig(val flags: Map<String, String> = emptyMap())
