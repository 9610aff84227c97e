/*
 * Sends diary reports through the UseCase base. It reports database failures under DbErrorEvent,
 * with an operation name chosen from a method code, and it reports the uploaded method and
 * parameter statistics as lists of report parameters under MethodsEvent and ParamsEvent.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.report.ClientUidParam;
import com.yandex.passport.internal.report.DbErrorEvent;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.MethodsEvent;
import com.yandex.passport.internal.report.ParamsEvent;
import com.yandex.passport.internal.report.ReportParameter;
import java.util.List;
import com.yandex.passport.internal.report.ReportField;
import reporting.UseCase;

public final class DiaryErrorReporter extends UseCase {
    public DiaryErrorReporter(EventReporter eventReporter) {
        super(eventReporter);
    }

    /**
     * Codes map as 1 to "insert_method", 2 to "insert_parameter" and 3 to "delete_uploaded"; any
     * other code reaches throw null, which raises a NullPointerException before anything is
     * reported.
     */
    public final void reportDiaryError(int method, Throwable error) {
        DbErrorEvent event = DbErrorEvent.INSTANCE;
        ReportField errorField = new ReportField(error);
        String operation;
        if (method != 1) {
            if (method != 2) {
                if (method != 3) {
                    throw null;
                }
                operation = "delete_uploaded";
            } else {
                operation = "insert_parameter";
            }
        } else {
            operation = "insert_method";
        }
        report(event, errorField, new ClientUidParam(operation, 24));
    }

    /** The uploaded diary: one parameter per method, its name and the count of its calls. */
    public final void reportMethods(List<DiaryMethodStats> methods) {
        // The list is copied into a ReportParameter array, so each DiaryMethodStats element must
        // be a ReportParameter or the copy throws ArrayStoreException.
        report(MethodsEvent.INSTANCE, methods.toArray(new ReportParameter[0]));
    }

    /** The uploaded arguments: one parameter per method, argument and value, the count of the calls. */
    public final void reportParameters(List<DiaryParameterStats> parameters) {
        // One slot per stats entry; an empty list reports the event with no parameters.
        ReportParameter[] params = new ReportParameter[parameters.size()];
        for (int i = 0; i < params.length; i++) {
            // Final local so the anonymous parameter below can capture this entry.
            final DiaryParameterStats stats = parameters.get(i);
            params[i] = new ReportParameter() {
                @Override
                public String getName() {
                    // For method "m", argument "a" and value "b" this gives the name "m.a=b".
                    return stats.getMethodName() + "." + stats.getName() + "=" + stats.getValue();
                }

                @Override
                public String getValue() {
                    // A count of 3 is sent as the string "3".
                    return String.valueOf(stats.getCount());
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }
            };
        }
        report(ParamsEvent.INSTANCE, params);
    }
}
