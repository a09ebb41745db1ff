/*
 * Answers each incoming learner state or Lso with one QueryBuilderOutput sent through the
 * IQueryBuilderConnnection given to the constructor. Each output gets a new message id from that
 * connection. A failed send is printed and the loop continues.
 */
package eu.jalrolor.comm.services.impl;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lpm.LearnerState;
import eu.jalrolor.comm.entities.lpm.Lso;
import eu.jalrolor.comm.entities.qb.QueryBuilderOutput;
import eu.jalrolor.comm.services.IQueryBuilderConnnection;
import eu.jalrolor.comm.services.IQueryBuilderListener;

import java.util.List;

public class QueryBuilderListenerImpl implements IQueryBuilderListener {

    private IQueryBuilderConnnection connection;

    public QueryBuilderListenerImpl(IQueryBuilderConnnection connection) {
        this.connection = connection;
    }

    @Override
    public void onNewLearnerStates(List<LearnerState> learnerStates) {
        System.out.println("QB Listener: onNewLearnerStates.");
        for (LearnerState learnerState : learnerStates) {
            // The ontology is read only for printing: null prints "Empty", and any exception from
            // getStringContent is caught and printed as "Null Content", so a bad ontology never
            // stops the reply below.
            if (learnerState.getLearnerStateOntology() == null) {
                System.out.println("LearnerStateOntology: Empty");
            } else {
                try {
                    System.out.println("LearnerStateOntology:" + learnerState.getLearnerStateOntology().getStringContent());
                } catch (Exception ex) {
                    System.out.println("LearnerStateOntology: Null Content");
                }
            }

            // The output echoes the state's courseId and uId, so the query builder reply targets
            // the same course and user.
            QueryBuilderOutput output = new QueryBuilderOutput();
            output.setmId(connection.getNewJalrolorMessageId());
            output.setCourseId(learnerState.getCourseId());
            output.setuId(learnerState.getuId());
            try {
                connection.sendQueryBuilderOutput(output);
            } catch (JalrolorException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewLso(List<Lso> lsos) {
        System.out.println("QB Listener: onNewLso");
        for (Lso lso : lsos) {
            QueryBuilderOutput output = new QueryBuilderOutput();

            output.setmId(connection.getNewJalrolorMessageId());
            // An Lso supplies no course here, so the constant "COURSEID" is used and only uId is
            // echoed.
            output.setCourseId("COURSEID");
            output.setuId(lso.getuId());
            try {
                connection.sendQueryBuilderOutput(output);
            } catch (JalrolorException e) {
                e.printStackTrace();
            }

        }
    }
}
