/*
 * Exercises Message_Manager against the in-memory SMS gateway that Test_support starts. Each test
 * begins from a freshly recreated "demo" profile whose sender is "Tester". Results are checked
 * through the client's own lists (history, inbox, templates, schedules) and through values the
 * gateway computes, such as the 0.05 cost of a one-part text. The gateway keeps messages, inboxes
 * and schedules for the whole run. So tests use numbers or texts that earlier tests cannot have
 * used, and they find rows by their text rather than by position.
 */
package lanrito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import user_pck.User;

/**
 * Sending, WAP push, history, status, virtual inbox, templates and schedules through
 * Message_Manager and the SMS gateway stub.
 */
public class Message_Manager_test
    {
        private Message_Manager msg_man=new Message_Manager();

        @BeforeEach
        void set_up() throws Exception
            {
                // Runs before every test, so each test starts from an empty profile with "Tester"
                // selected as sender.
                Test_support.fresh_user("demo","demo123");
            }

        private static ArrayList<String> numbers(String... numbers)
            {
                // Copies into a modifiable ArrayList, the type the send methods take; calling it
                // with no arguments gives an empty list.
                return new ArrayList<String>(Arrays.asList(numbers));
            }

        @Test
        void bulk_send_records_one_history_row_per_recipient_with_its_status()
            {
                // The text fits in one 160-character part, so each of the three recipients costs
                // 0.05 and gets its own history row.
                assertEquals("ok",msg_man.text_send("Meeting at ten",numbers("0411000001","0411000002","0411000003")));
                ArrayList<String[]> history=msg_man.get_all_history();
                assertEquals(3,history.size());
                String[] row=history.get(0);
                // History rows hold the gateway reference at index 0, the sender at index 2 and
                // the body at index 4; the reference drives status lookup and deletion.
                assertEquals("Tester",row[2]);
                assertEquals("Meeting at ten",row[4]);
                // Status fields follow the gateway's order: sender, delivered time, status, cost.
                String[] status=msg_man.get_msg_status(row[0]);
                assertEquals("Tester",status[0]);
                assertEquals("0.05",status[3]);
                msg_man.delete_msg(row[0]);
                assertEquals(2,msg_man.get_all_history().size());
                msg_man.clear_msg_history();
                assertEquals(0,msg_man.get_all_history().size());
            }

        @Test
        void refused_sends_give_the_gateway_text_and_leave_no_history()
            {
                // Neither an empty recipient list nor a wrong password may yield "ok". The
                // password is put back at once because the User singleton is shared by the calls
                // that follow.
                assertNotEquals("ok",msg_man.text_send("no recipient",numbers()));
                User.get_instance().setPassword("wrong");
                assertNotEquals("ok",msg_man.text_send("wrong account",numbers("0411000001")));
                User.get_instance().setPassword("demo123");
                assertEquals(0,msg_man.get_all_history().size());
                // Even an unknown reference, which the gateway answers with an error, is expected
                // to give a four-field array.
                String[] status=msg_man.get_msg_status("no-such-reference");
                assertEquals(4,status.length);
            }

        @Test
        void send_without_enough_credit_is_refused() throws Exception
            {
                Test_support.fresh_user("poor","poor123");
                // 161 characters make two parts of 160, so two recipients cost 2 × 2 × 0.05 =
                // 0.20. The gateway refuses a send as a whole when free credit does not cover it,
                // so no row is written.
                String long_message="x".repeat(161);
                assertNotEquals("ok",msg_man.text_send(long_message,numbers("0411000001","0411000002")));
                assertEquals(0,msg_man.get_all_history().size());
            }

        @Test
        void wap_push_and_virtual_inbox_deliver_to_the_saved_number()
            {
                // Before any number is saved, the inbox list holds a single placeholder row rather
                // than being empty.
                assertEquals("[No virtual number is saved]",Arrays.toString(msg_man.get_virtual_inbox().get(0)));
                // A time-derived number keeps messages sent by earlier tests out of this inbox.
                String virtual_no="0499"+System.nanoTime()%1000000;
                assertTrue(msg_man.insert_vir_no(virtual_no));
                assertEquals(virtual_no,msg_man.virtual_no_availability(User.get_instance()));
                assertEquals("ok",msg_man.text_send("Hello inbox",numbers(virtual_no)));
                // Only the first recipient is the virtual number, so the inbox gets one WAP
                // message, whose body is the caption, a space, then the URL.
                assertEquals("ok",msg_man.send_wap_message("http://example.org/pic","A picture",numbers(virtual_no,"0411000009")));
                ArrayList<String[]> inbox=msg_man.get_virtual_inbox();
                assertEquals(2,inbox.size());
                // Inbox rows are id, sender, time, body; the text message is picked by its body,
                // so the inbox order does not matter.
                String[] text_msg=inbox.get(0)[3].equals("Hello inbox")?inbox.get(0):inbox.get(1);
                assertEquals("Tester",text_msg[1]);
                assertTrue(msg_man.remove_virt_msg(text_msg[0]));
                assertEquals(1,msg_man.get_virtual_inbox().size());
                assertTrue(msg_man.get_virtual_inbox().get(0)[3].contains("http://example.org/pic"));
            }

        @Test
        void templates_are_saved_listed_and_deleted()
            {
                assertTrue(msg_man.insert_template("See you soon"));
                assertTrue(msg_man.insert_template("Running late"));
                assertFalse(msg_man.insert_template("y".repeat(151)));
                ArrayList<String[]> templates=msg_man.get_templates();
                assertEquals(2,templates.size());
                // Index 0 is the template id and index 1 its text; deleting the first listed row
                // must leave "Running late", so the list is expected in insertion order.
                msg_man.delete_template(templates.get(0)[0]);
                templates=msg_man.get_templates();
                assertEquals(1,templates.size());
                assertEquals("Running late",templates.get(0)[1]);
            }

        private static String[] fields(LocalDateTime time)
            {
                // Gives day, month, year, hour, minute in the order the schedule methods take
                // them, unpadded; for example 5 March 2030 09:07 gives "5","3","2030","9","7".
                return new String[]{""+time.getDayOfMonth(),""+time.getMonthValue(),""+time.getYear(),""+time.getHour(),""+time.getMinute()};
            }

        private String schedule(String message,LocalDateTime time)
            {
                String[] f=fields(time);
                return msg_man.schedule_sms_send(message,numbers("0411000001","0411000002"),f[0],f[1],f[2],f[3],f[4]);
            }

        private String[] pending(String message)
            {
                // Pending rows are id, comma-joined numbers, text, time; the first row with the
                // given text is returned, and null means none is pending.
                for(String[] row:msg_man.all_pending_schedule_msgs())
                    {
                        if(row.length>2&&row[2].equals(message))
                            {
                                return row;
                            }
                    }
                return null;
            }

        @Test
        void schedules_are_kept_changed_and_deleted_and_bad_times_refused()
            {
                // Seconds are dropped because schedules hold whole minutes; a day ahead stays in
                // the future for the whole test.
                LocalDateTime tomorrow=LocalDateTime.now().plusDays(1).withSecond(0).withNano(0);
                assertEquals("ok",schedule("Scheduled one",tomorrow));
                String[] row=pending("Scheduled one");
                assertEquals("0411000001,0411000002",row[1]);
                String[] later=fields(tomorrow.plusHours(2));
                assertEquals("ok",msg_man.schedule_modify(row[0],later[0],later[1],later[2],later[3],later[4]));
                // The gateway shows times as "dd/MM/yyyy HH:mm", so the unpadded fields are
                // padded: "5","3","2030","11","7" gives "05/03/2030 11:07".
                assertEquals(String.format("%02d/%02d/%d %02d:%02d",Integer.parseInt(later[0]),Integer.parseInt(later[1]),
                        Integer.parseInt(later[2]),Integer.parseInt(later[3]),Integer.parseInt(later[4])),pending("Scheduled one")[3]);
                assertEquals("ok",msg_man.delete_schedule_msg(row[0]));
                assertEquals(null,pending("Scheduled one"));
                assertNotEquals("ok",schedule("In the past",LocalDateTime.now().minusHours(1)));
                // 31 February exists in no year, so the request is refused although a year ahead
                // would otherwise be in the future.
                assertNotEquals("ok",msg_man.schedule_sms_send("No such day",numbers("0411000001"),"31","2",""+(tomorrow.getYear()+1),"10","0"));
            }

        @Test
        void a_schedule_whose_time_has_passed_is_listed_as_sent() throws Exception
            {
                // Adding 70 s and cutting to the minute lands 10 to 70 s ahead, so the time is
                // still in the future but the wait stays short. At 10:00:55 this gives 10:02:00,
                // and at 10:00:05 it gives 10:01:00.
                LocalDateTime next_minute=LocalDateTime.now().plusSeconds(70).withSecond(0).withNano(0);
                assertEquals("ok",schedule("Due soon",next_minute));
                // The gateway releases due schedules only at the start of its next request, so the
                // pending lookup after this wait is the call that moves the schedule to the sent
                // list.
                while(LocalDateTime.now().isBefore(next_minute.plusSeconds(1)))
                    {
                        Thread.sleep(500);
                    }
                assertEquals(null,pending("Due soon"));
                boolean sent=false;
                for(String[] row:msg_man.all_sent_schedule_msg())
                    {
                        sent|=row.length>2&&row[2].equals("Due soon");
                    }
                assertTrue(sent);
            }
    }
