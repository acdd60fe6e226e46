/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): asks for the distance an entity covered between two times (epoch seconds). */
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.ProcessOption;

public class DistanceRequest extends BaseRequest {
    private String entityName;
    private long startTime;
    private long endTime;
    /**
     * Kept only: queryDistance ignores these three, unlike the SDK's service, which cleans the
     * track before measuring when processed is set.
     */
    private boolean processed;
    private SupplementMode supplementMode = SupplementMode.no_supplement;
    private ProcessOption processOption;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public SupplementMode getSupplementMode() {
        return supplementMode;
    }

    public void setSupplementMode(SupplementMode supplementMode) {
        this.supplementMode = supplementMode;
    }

    public void setProcessOption(ProcessOption processOption) {
        this.processOption = processOption;
    }
}
