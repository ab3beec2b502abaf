/*
 * Checks User_Manager's log-in, remember-me, senders, profile deletion and credit on top of the
 * shared User singleton. Before each test, Test_support recreates the "demo" profile with sender
 * "Tester". Several tests zero the singleton's loaded id and name to imitate a new program start,
 * then check what User_Manager restores.
 */
package lanrito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import contact_pck.NumberInfo;

import user_pck.User;

/**
 * Start, log-in, senders, log-out, profile deletion and credit.
 */
public class User_Manager_test
    {
        private User_Manager user_man=new User_Manager();

        @BeforeEach
        void set_up() throws Exception
            {
                Test_support.fresh_user("demo","demo123");
            }

        private void forget_loaded_user()
            {
                // Clearing id and name makes later checks prove that check_remember itself
                // reloaded them, not leftovers in the singleton.
                User.get_instance().setUser_id(0);
                User.get_instance().setUsername("");
            }

        @Test
        void remembered_user_is_loaded_at_the_next_start()
            {
                // 'Y' asks for the log-in to be remembered; after log_out, check_remember is
                // expected to find nothing to load.
                assertEquals("ok",user_man.log_in("demo","demo123",'Y'));
                int user_id=User.get_instance().getUser_id();
                forget_loaded_user();
                assertTrue(user_man.check_remember());
                assertEquals(user_id,User.get_instance().getUser_id());
                assertEquals("demo",User.get_instance().getUsername());
                assertTrue(user_man.sender_availability());
                user_man.log_out();
                forget_loaded_user();
                assertFalse(user_man.check_remember());
            }

        @Test
        void log_in_refuses_a_wrong_password_and_an_unknown_account()
            {
                assertNotEquals("ok",user_man.log_in("demo","wrong",'N'));
                assertNotEquals("ok",user_man.log_in("nobody","demo123",'N'));
                assertEquals("ok",user_man.log_in("demo","demo123",'N'));
            }

        @Test
        void a_new_user_has_no_sender_until_the_first_is_added() throws Exception
            {
                // After deletion, logging in again gives a new profile that has no senders yet.
                user_man.delete_user();
                assertEquals("ok",user_man.log_in("demo","demo123",'N'));
                assertFalse(user_man.sender_availability());
                assertTrue(user_man.add_sender("Shop","the shop's number"));
                assertTrue(user_man.sender_availability());
                assertEquals("Shop",user_man.get_senders().get(0)[0]);
                assertEquals("the shop's number",user_man.get_sender_description().get(0));
            }

        @Test
        void senders_are_added_once_and_deleted()
            {
                assertTrue(user_man.add_sender("Second","another"));
                // Adding under an existing name is refused, so just "Tester" and "Second" remain.
                assertFalse(user_man.add_sender("Second","the same name again"));
                assertEquals(2,user_man.get_senders().size());
                user_man.delete_sender("Second");
                assertEquals(1,user_man.get_senders().size());
                assertEquals("Tester",user_man.get_senders().get(0)[0]);
            }

        @Test
        void deleting_the_profile_removes_what_belongs_to_it()
            {
                ArrayList<NumberInfo> numbers=new ArrayList<NumberInfo>();
                NumberInfo number_info_obj=new NumberInfo();
                number_info_obj.setNumber("0400111222");
                number_info_obj.setType("Home");
                number_info_obj.setGroup("none");
                numbers.add(number_info_obj);
                // A contact is added so the deletion below can be seen to remove it too.
                new Contact_Manager().add_contact("Ann","Lee",numbers);
                int old_id=User.get_instance().getUser_id();
                assertTrue(user_man.delete_user());
                assertEquals("ok",user_man.log_in("demo","demo123",'N'));
                // The profile comes back under a new id, with no contacts and no sender.
                assertNotEquals(old_id,User.get_instance().getUser_id());
                assertEquals(0,new Contact_Manager().get_all_contacts().size());
                assertFalse(user_man.sender_availability());
            }

        @Test
        void credit_check_shows_the_balance_the_gateway_keeps()
            {
                // The gateway keeps credit in memory across the whole run, so the test compares
                // before and after rather than a fixed figure.
                String before=user_man.credit_check();
                ArrayList<String> recipients=new ArrayList<String>();
                recipients.add("0411000001");
                assertEquals("ok",new Message_Manager().text_send("credit check",recipients));
                String after=user_man.credit_check();
                // A one-part text to one recipient costs 0.05; the tolerance absorbs double
                // rounding in sums such as 9.85 - 0.05.
                assertEquals(credit_of(before)-0.05,credit_of(after),0.0001);
            }

        static double credit_of(String text)
            {
                // Drops every character but digits and dots, so a text such as "Credit $9.85"
                // reads as 9.85.
                return Double.parseDouble(text.replaceAll("[^0-9.]",""));
            }
    }
