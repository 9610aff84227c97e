package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.report.ClientUidParam;
import com.yandex.passport.internal.report.DbErrorEvent;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.MethodsEvent;
import com.yandex.passport.internal.report.ReportParameter;
import java.util.List;
import com.yandex.passport.internal.report.ReportField;
import reporting.UseCase;

public final class DiaryErrorReporter extends UseCase {
    public DiaryErrorReporter(EventReporter eventReporter) {
        super(eventReporter);
    }

    /**
     * Method codes: 1 is insert_method, 2 is insert_parameter, and 3 is delete_uploaded.
     */
    public final void reportDiaryError(int method, Throwable error) {
        DbErrorEvent event = DbErrorEvent.INSTANCE;
        ReportField errorField = new ReportField(error);
        String operation;
        if (method != 1) {
            if (method != 2) {
                if (method != 3) {
                    // Any other code throws a NullPointerException; no report is sent for it.
                    throw null;
                }
                operation = "delete_uploaded";
            } else {
                operation = "insert_parameter";
            }
        } else {
            operation = "insert_method";
        }
        // The operation name goes into a ClientUidParam beside the error, under DbErrorEvent.
        report(event, errorField, new ClientUidParam(operation, 24));
    }

    /** The uploaded diary: one parameter per method, its name and the count of its calls. */
    public final void reportMethods(List<DiaryMethodStats> methods) {
        report(MethodsEvent.INSTANCE, methods.toArray(new ReportParameter[0]));
    }
}
