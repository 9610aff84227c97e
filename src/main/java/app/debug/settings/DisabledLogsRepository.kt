package app.debug.settings

import app.coroutines.FlowOperator

public class DisabledLogsRepository(private val disabledLogsDiskDataSource: DisabledLogsDiskDataSource) {
    /**
     * Exposes the data source's flow as the same instance, with no extra mapping.
     */
    public val disabledLogsFlow: FlowOperator = disabledLogsDiskDataSource.disabledLogsSerializer
}
