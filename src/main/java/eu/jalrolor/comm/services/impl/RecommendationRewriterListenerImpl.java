/*
 * Replies to messages reaching the recommendation rewriter. Each reply gets a new message id from
 * the connection and copies uId, plus an rId that refers back to the source. Reasoning results
 * yield one Lore and one Tug. Each lms Tug yields a Learner update, each Reflex yields a Tug, and
 * each QueryBuilderOutput yields a Lore and a TugAck. The sends are independent: a failed one is
 * printed, and the rest still go out.
 */
package eu.jalrolor.comm.services.impl;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lpm.Reflex;
import eu.jalrolor.comm.entities.qb.QueryBuilderOutput;
import eu.jalrolor.comm.entities.qb.ReasoningResults;
import eu.jalrolor.comm.entities.rr.Learner;
import eu.jalrolor.comm.entities.rr.Lore;
import eu.jalrolor.comm.entities.rr.Tug;
import eu.jalrolor.comm.entities.rr.TugAck;
import eu.jalrolor.comm.services.IRecommendationRewriterConnection;
import eu.jalrolor.comm.services.IRecommendationRewriterListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendationRewriterListenerImpl implements IRecommendationRewriterListener {

    private IRecommendationRewriterConnection connection;

    public RecommendationRewriterListenerImpl(IRecommendationRewriterConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onNewReasoningResults(ReasoningResults results) {
        System.out.println("RR Listener: onNewReasoningResults.");
        // Lore and Tug both copy rId and uId directly from the results and are sent as one-element
        // lists. The Tug is still sent if the Lore send fails.
        List<Lore> lores = new ArrayList<>();
        Lore lore = new Lore();
        lore.setMId(connection.getNewJalrolorMessageId());
        lore.setRId(results.getRId());
        lore.setUId(results.getuId());
        lores.add(lore);
        try {
            connection.sendLores(lores);
        } catch (JalrolorException e) {
            e.printStackTrace();
        }

        List<Tug> tugs = new ArrayList<>();
        Tug tug = new Tug();
        tug.setMId(connection.getNewJalrolorMessageId());
        tug.setRId(results.getRId());
        tug.setUId(results.getuId());
        tugs.add(tug);
        try {
            connection.sendTugs(tugs);
        } catch (JalrolorException e) {
            e.printStackTrace();
        }
    }

    /**
     * These are lms Lore objects, a different type from the rr Lore sent above; they are only
     * printed.
     */
    @Override
    public void onNewLores(List<eu.jalrolor.comm.entities.lms.Lore> lores) {
        System.out.println("RR Listener: onNewLores.");
    }

    @Override
    public void onNewTugs(List<eu.jalrolor.comm.entities.lms.Tug> tugs) {
        System.out.println("RR Listener: onNewTugs.");
        // Each incoming Tug produces one Learner update with only a new mId and the Tug's uId set.
        for (eu.jalrolor.comm.entities.lms.Tug tug : tugs) {
            System.out.println("RR Listener: onNewQueryBuilderOutput.");
            Learner learner = new Learner();
            learner.setMId(connection.getNewJalrolorMessageId());
            learner.setUId(tug.getUId());
            try {
                connection.sendLearnerUpdate(learner);
            } catch (JalrolorException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewReflexes(List<Reflex> reflexes) {
        System.out.println("RR Listener: onNewReflexes.");
        for (Reflex reflex : reflexes) {
            Tug tug = new Tug();
            tug.setMId(connection.getNewJalrolorMessageId());
            // The Tug's rId is the reflex's message id, tying the reply to the reflex that caused
            // it.
            tug.setRId(reflex.getmId());
            tug.setUId(reflex.getuId());
            try {
                connection.sendTug(tug);
            } catch (JalrolorException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewQueryBuilderOutput(List<QueryBuilderOutput> queryBuilderOutputs) {
        // Each output produces a Lore and then a TugAck. Both use the output's mId as rId, but
        // each gets its own new message id, so one call makes two ids.
        for (QueryBuilderOutput output : queryBuilderOutputs) {
            System.out.println("RR Listener: onNewQueryBuilderOutput.");
            Lore lore = new Lore();
            lore.setMId(connection.getNewJalrolorMessageId());
            lore.setRId(output.getmId());
            lore.setUId(output.getuId());
            try {
                connection.sendLore(lore);
            } catch (JalrolorException e) {
                e.printStackTrace();
            }

            TugAck tugAck = new TugAck();
            tugAck.setMId(connection.getNewJalrolorMessageId());
            tugAck.setUId(output.getuId());
            tugAck.setRId(output.getmId());
            try {
                connection.sendTugAck(tugAck);
            } catch (JalrolorException e) {
                e.printStackTrace();
            }
        }
    }
}
