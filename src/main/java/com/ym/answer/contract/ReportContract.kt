/*
 * Declares empty Presenter and View interfaces, so implementers need provide nothing.
 */
package com.ym.answer.contract

class ReportContract {
    interface Presenter {
    }

    interface View {
    }
}
